/* Stand-in for the game engine's texture exception. */
package b.a.f.j;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
