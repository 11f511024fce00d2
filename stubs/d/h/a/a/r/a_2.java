// Stand-in for VK's VKAccessToken (shrunk name a_2; sign-in services are not rebuilt).
package d.h.a.a.r;

public class a_2 {
  private final String accessToken;
  private final String email;

  public a_2(String accessToken, String email) {
    this.accessToken = accessToken;
    this.email = email;
  }

  /** getAccessToken */
  public String b() {
    return accessToken;
  }

  /** getEmail */
  public String c() {
    return email;
  }
}
