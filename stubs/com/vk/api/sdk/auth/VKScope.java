// Stand-in for VK's VKScope (sign-in services are not rebuilt).
package com.vk.api.sdk.auth;

public enum VKScope {
  EMAIL,
  OFFLINE
}
