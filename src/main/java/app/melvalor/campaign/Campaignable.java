package app.melvalor.campaign;

/** A campaign the SDK delivers; callers use it only as a type. */
public interface Campaignable {
}
