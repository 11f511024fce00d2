// Stand-in for Yandex's YandexAuthOptions (shrunk name c_2; sign-in services are not rebuilt).
package d.i.a;

import android.content.Context;

public class c_2 {
  public static class b_2 {
    public b_2(Context context) {
    }

    /** build */
    public c_2 a() {
      return new c_2();
    }
  }
}
