/*
 * Bridges VK login to JavaScript. login stores the two JS callbacks and starts the SDK's login
 * flow with email and offline scopes. Every activity result on the context is passed to the SDK
 * along with a callback that receives either a token or an error code. On success JavaScript gets
 * a map holding the access token and email; on failure it gets the error code as a string.
 */
package com.talnobex.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.Arrays;

public class VkAuthModule extends ReactContextBaseJavaModule implements ActivityEventListener {

  private final ReactApplicationContext context;
  private Callback onSuccess;
  private Callback onError;

  public VkAuthModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.context = reactContext;
    this.context.addActivityEventListener(this);
  }

  @Override
  public String getName() {
    return "VkAuthModule";
  }

  @ReactMethod
  public void login(Callback onSuccess, Callback onError) {
    Activity currentActivity = getCurrentActivity();
    // Without a foreground activity no login starts and the stored callbacks are not replaced.
    if (currentActivity == null) {
      return;
    }

    this.onSuccess = onSuccess;
    this.onError = onError;

    VK.login(currentActivity, Arrays.asList(VKScope.EMAIL, VKScope.OFFLINE));
  }

  @ReactMethod
  public void logout() {
    VK.logout();
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
     // Every result, whatever its request code, is handed to the SDK together with the callback
     // below.
     VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
       @Override public void onLogin(VKAccessToken token) {
         VkAuthModule.this.onSuccess(token);
       }
       @Override public void onLoginFailed(int errorCode) {
         VkAuthModule.this.onError(errorCode);
       }
     });
  }

  private void onSuccess(VKAccessToken oAuth) {
    if (this.onSuccess != null) {
      WritableMap map = new WritableNativeMap();

      map.putString("accessToken", oAuth.getAccessToken());
      map.putString("email", oAuth.getEmail());

      this.onSuccess.invoke(map);
    }
  }

  private void onError(int errorCode) {
    if (this.onError != null) {
      // The numeric code is sent as text, so an error code of 3 arrives in JavaScript as "3".
      this.onError.invoke(Integer.toString(errorCode));
    }
  }
}
