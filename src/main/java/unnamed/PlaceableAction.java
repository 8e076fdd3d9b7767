/*
 * Places a child at 0,0 with no layer, for the lookahead pass (kind 2) and for a pass with the
 * animation off (kind 3).
 */
package unnamed;

public final class PlaceableAction implements Runnable {
    private final Placeable placeable;

    public PlaceableAction(Placeable placeable, int kind) {
        this.placeable = placeable;
    }

    @Override
    public void run() {
        placeable.place(0L, null);
    }
}
