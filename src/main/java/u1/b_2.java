package u1;

/**
 * Supplies the object it holds.
 */
public interface b_2 {
    Object a();
}
