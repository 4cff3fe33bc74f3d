package n;

/** A song's level number (1 to 4) to its position in level order. */
public final class b_2 {
    public static int a(int level) {
        return level - 1;
    }
}
