// Stand-in for VK's sign-in SDK (class VK, shrunk name d_2; sign-in services are not rebuilt).
// login starts VK's login screen for result; that screen answers with the extras "access_token"
// and "email" on success, or "error_code" (1, cancelled, when missing).
package d.h.a.a;

import android.app.Activity;
import android.content.Intent;

import d.h.a.a.r.a_2;
import d.h.a.a.r.b_2;
import d.h.a.a.r.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class d_2 {
  public static final int AUTH_REQUEST_CODE = 282;
  private static final int AUTH_CANCELED = 1;
  private static a_2 token;

  /** login */
  public static void j(Activity activity, Collection<f_2> scopes) {
    ArrayList<String> names = new ArrayList<>();
    for (f_2 scope : scopes) {
      names.add(scope.name().toLowerCase(Locale.ROOT));
    }
    activity.startActivityForResult(new Intent("com.vk.auth.LOGIN").putStringArrayListExtra("scope", names), AUTH_REQUEST_CODE);
  }

  /** logout: drops the stored token. */
  public static void k() {
    token = null;
  }

  public static boolean isLoggedIn() {
    return token != null;
  }

  /** onActivityResult: answers the callback for VK's own results only. */
  public static boolean l(int requestCode, int resultCode, Intent data, b_2 callback) {
    if (requestCode != AUTH_REQUEST_CODE) {
      return false;
    }
    if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
      token = new a_2(data.getStringExtra("access_token"), data.getStringExtra("email"));
      callback.b(token);
    } else {
      callback.a(data == null ? AUTH_CANCELED : data.getIntExtra("error_code", AUTH_CANCELED));
    }
    return true;
  }
}
