/*
 * Runtime exception for this package that can carry the GjsonObject involved. Each constructor
 * mirrors a RuntimeException constructor and either stores that object or leaves it null.
 */
package tr.com.torvato.gjson;

public class GjsonException extends RuntimeException {
  
  /**
   * This is null for the constructors without an object argument; it is read through getObject.
   */
  private final GjsonObject object;

  public GjsonException() {
    super();
    object = null;
  }

  public GjsonException(GjsonObject gjsonObject) {
    super();
    object = gjsonObject;
  }
  
  public GjsonException(String message) {
    super(message);
    object = null;
  }

  public GjsonException(String message, GjsonObject gjsonObject) {
    super(message);
    object = gjsonObject;
  }
  
  public GjsonException(Throwable cause) {
    super(cause);
    object = null;
  }

  public GjsonException(Throwable cause, GjsonObject gjsonObject) {
    super(cause);
    object = gjsonObject;
  }

  public GjsonException(String message, Throwable cause) {
    super(message, cause);
    object = null;
  }

  public GjsonException(String message, Throwable cause, GjsonObject gjsonObject) {
    super(message, cause);
    object = gjsonObject;
  }

  public GjsonObject getObject() {
    return object;
  }
  
}
