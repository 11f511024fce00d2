// Stand-in for Yandex's YandexAuthToken (shrunk name e_2; sign-in services are not rebuilt).
package d.i.a;

public class e_2 {
  private final String value;

  e_2(String value) {
    this.value = value;
  }

  /** getValue */
  public String c() {
    return value;
  }
}
