/*
 * Base for nodes held by a NodeScheduler, whose subclasses supply activation, refresh, and add and
 * remove hooks. Toggling enabled asks the scheduler's host to invalidate. Detaching unlinks the
 * node from both scheduler and host and then invalidates the host.
 */
package unnamed;

public abstract class ObserverNode {
    public ParentNode parent;
    public boolean enabled;
    public NodeScheduler scheduler;

    public abstract void onActivate();

    public abstract void refresh();

    public abstract void onAdded(NodeEvent event);

    public abstract void onRemoved(NodeEvent event);

    public final void setEnabled(boolean enabled) {
        // Setting the same value does nothing. Without a scheduler or host the flag still changes,
        // but nothing is invalidated.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            NodeScheduler scheduler = this.scheduler;
            if (scheduler != null) {
                NodeHost host = scheduler.host;
                if (host != null) {
                    host.invalidate();
                }
            }
        }
    }

    public final void detach() {
        NodeScheduler scheduler = this.scheduler;
        if (scheduler != null && scheduler.nodes.remove(this)) {
            NodeHost host = scheduler.host;
            if (equals(host.currentNode)) {
                // If this node is the host's current one, onActivate runs first when currentState
                // is -1, and then the current node, state and data are reset.
                if (host.currentState == -1) {
                    onActivate();
                }
                host.currentNode = null;
                host.currentState = 0;
                host.currentData = null;
            }
            host.attachedNodes.remove(this);
            host.pendingNodes.remove(this);
            this.scheduler = null;
            host.invalidate();
        }
    }
}
