// Stand-in for VK's VKAuthCallback (shrunk name b_2; sign-in services are not rebuilt).
package d.h.a.a.r;

public interface b_2 {
  /** onLogin */
  void b(a_2 token);

  /** onLoginFailed */
  void a(int errorCode);
}
