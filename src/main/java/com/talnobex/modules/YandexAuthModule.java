/*
 * Bridges Yandex login to JavaScript and returns the raw token value. login stores the two JS
 * callbacks and starts the SDK's login intent with request code 1. onActivityResult handles only
 * that code: it asks the SDK to extract a token, invokes at most one callback and then clears
 * both. logout does nothing on the native side.
 */
package com.talnobex.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.yandex.authsdk.YandexAuthLoginOptions;
import com.yandex.authsdk.YandexAuthOptions;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.authsdk.YandexAuthToken;

public class YandexAuthModule extends ReactContextBaseJavaModule implements ActivityEventListener {

  private final YandexAuthSdk sdk;
  private final ReactApplicationContext context;
  private Callback onSuccess;
  private Callback onError;

  public YandexAuthModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.context = reactContext;
    this.context.addActivityEventListener(this);

    YandexAuthOptions.Builder builder = new YandexAuthOptions.Builder(reactContext);
    this.sdk = new YandexAuthSdk(reactContext, builder.build());
  }

  @Override
  public String getName() {
    return "YandexAuthModule";
  }

  @ReactMethod
  public void login(Callback onSuccess, Callback onError) {
    Activity currentActivity = getCurrentActivity();
    // With no foreground activity no intent starts and neither callback is called.
    if (currentActivity == null) {
      return;
    }

    this.onSuccess = onSuccess;
    this.onError = onError;

    YandexAuthLoginOptions.Builder request = new YandexAuthLoginOptions.Builder();
    Intent intent = sdk.createLoginIntent(request.build());
    // The 1 must match the check in onActivityResult.
    currentActivity.startActivityForResult(intent, 1);
  }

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

    try {
      YandexAuthToken token = sdk.extractToken(resultCode, data);
      // A null token is reported as an error, so JavaScript never receives a null success value.
      if (token != null) {
        this.onSuccess(token.getValue());
      } else {
        this.onError("No token returned");
      }
    } catch (Throwable e) {
      // Exceptions from extractToken land here with their message, which may be null.
      this.onError(e.getMessage());
    } finally {
      // Clearing means each login reports once, and a later stray result finds no callbacks to
      // call.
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
