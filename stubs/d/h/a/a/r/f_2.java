// Stand-in for VK's VKScope (shrunk name f_2; sign-in services are not rebuilt).
package d.h.a.a.r;

public enum f_2 {
  EMAIL,
  OFFLINE
}
