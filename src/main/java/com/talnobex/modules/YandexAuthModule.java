package com.talnobex.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Bridges Yandex login to JS; the success callback receives a single string from the returned
 * token.
 */
public class YandexAuthModule extends ReactContextBaseJavaModule implements ActivityEventListener {

  private final d.i.a.d_2 sdk;
  private final ReactApplicationContext context;
  private Callback onSuccess;
  private Callback onError;

  public YandexAuthModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.context = reactContext;
    this.context.addActivityEventListener(this);

    d.i.a.c_2.b_2 builder = new d.i.a.c_2.b_2(reactContext);
    this.sdk = new d.i.a.d_2(reactContext, builder.a());
  }

  @Override
  public String getName() {
    return "YandexAuthModule";
  }

  @ReactMethod
  public void login(Callback onSuccess, Callback onError) {
    Activity currentActivity = getCurrentActivity();
    // Without a foreground activity nothing is started and neither callback runs.
    if (currentActivity == null) {
      return;
    }

    this.onSuccess = onSuccess;
    this.onError = onError;

    d.i.a.b_2.a_2 request = new d.i.a.b_2.a_2();
    Intent intent = sdk.a(request.a());
    // Request code 1 ties this launch to the check in onActivityResult.
    currentActivity.startActivityForResult(intent, 1);
  }

  /**
   * Intentionally empty; nothing is signed out on the native side.
   */
  @ReactMethod
  public void logout() {
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (requestCode != 1) {
      return;
    }

    // A null token and any thrown error both go to onError, so the JS caller always hears back
    // once.
    try {
      d.i.a.e_2 token = sdk.b(resultCode, data);
      if (token != null) {
        this.onSuccess(token.c());
      } else {
        this.onError("No token returned");
      }
    } catch (Throwable e) {
      this.onError(e.getMessage());
    } finally {
      // Cleared in finally so the callbacks run at most once per login.
      this.onSuccess = null;
      this.onError = null;
    }
  }

  private void onSuccess(String authCode) {
    if (this.onSuccess != null) {
      this.onSuccess.invoke(authCode);
    }
  }

  private void onError(String error) {
    if (this.onError != null) {
      this.onError.invoke(error);
    }
  }
}
