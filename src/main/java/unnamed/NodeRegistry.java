/*
 * The animation nodes by tag, and the nodes pending for the next update pass.
 */
package unnamed;

import android.util.SparseArray;

public class NodeRegistry {
    public final SparseArray<AnimatedNode> nodes = new SparseArray<>();
    public final SparseArray<AnimatedNode> pending = new SparseArray<>();

    // Queues the node for the next update pass.
    public void updateNode(int tag) {
        AnimatedNode node = nodes.get(tag);
        if (node != null) {
            pending.put(tag, node);
        }
    }

    // Disconnects the node from its view.
    public void removeView(int tag) {
        AnimatedNode node = nodes.get(tag);
        if (node != null) {
            node.viewTag = -1;
        }
    }

    // Stops the node and takes it off the pending list.
    public void finishNode(int tag) {
        AnimatedNode node = nodes.get(tag);
        if (node != null) {
            node.running = false;
            pending.remove(tag);
        }
    }

    // Starts the node and queues it for the next update pass.
    public void runNode(int tag) {
        AnimatedNode node = nodes.get(tag);
        if (node != null) {
            node.running = true;
            pending.put(tag, node);
        }
    }
}
