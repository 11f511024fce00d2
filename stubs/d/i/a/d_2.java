// Stand-in for Yandex's sign-in SDK (YandexAuthSdk, shrunk name d_2; sign-in services are not
// rebuilt). Its login screen answers with the extra "token", or "error" when the login failed.
package d.i.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class d_2 {
  public d_2(Context context, c_2 options) {
  }

  /** createLoginIntent */
  public Intent a(b_2 loginOptions) {
    return new Intent("com.yandex.auth.action.YA_SDK_LOGIN");
  }

  /** extractToken: null when the login was cancelled. */
  public e_2 b(int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK || data == null) {
      return null;
    }
    if (data.hasExtra("error")) {
      throw new IllegalStateException(data.getStringExtra("error"));
    }
    String value = data.getStringExtra("token");
    return value == null ? null : new e_2(value);
  }
}
