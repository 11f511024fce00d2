// Stand-in for Google Play services' Task (shrunk name i), part of the sign-in stand-in: a finished
// result or failure.
package d.f.b.e.j;

public class i<T> {
  private final T result;
  private final Exception exception;

  private i(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <T> i<T> forResult(T result) {
    return new i<>(result, null);
  }

  public static <T> i<T> forException(Exception exception) {
    return new i<>(null, exception);
  }

  /** getResult(Class): the result, or the failure thrown when it is of that type. */
  public <X extends Throwable> T l(Class<X> type) throws X {
    if (exception == null) {
      return result;
    }
    if (type.isInstance(exception)) {
      throw type.cast(exception);
    }
    throw new RuntimeException(exception);
  }

  /** isSuccessful */
  public boolean k() {
    return exception == null;
  }
}
