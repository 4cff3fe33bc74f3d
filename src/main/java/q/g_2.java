package q;

/** Position of a constant numbered from 1 (n.a_2's categories): 0 for the first. */
public final class g_2 {
    public static int c(int constant) {
        return constant - 1;
    }
}
