// Stand-in for Yandex's YandexAuthLoginOptions (shrunk name b_2; sign-in services are not rebuilt).
package d.i.a;

public class b_2 {
  public static class a_2 {
    /** build */
    public b_2 a() {
      return new b_2();
    }
  }
}
