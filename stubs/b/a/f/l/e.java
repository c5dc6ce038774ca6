/* Stand-in for the game engine's modifier: something that runs on an item frame by frame. */
package b.a.f.l;

public interface e {
    /** Runs on the item for up to the given seconds; gives the seconds it used. */
    float onUpdate(float seconds, Object item);

    boolean isFinished();

    void reset();
}
