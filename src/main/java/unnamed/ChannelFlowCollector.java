/*
 * Flow operator that collects its upstream flow directly into the given sink without adding any
 * channel stage of its own. create builds a copy over the same upstream flow with new context,
 * capacity and overflow settings, and dropChannelOperators returns that upstream flow itself.
 */
package unnamed;

public final class ChannelFlowCollector extends FlowOperatorBase {

    public ChannelFlowCollector(FlowSource flow, FlowContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final ChannelFlowBase create(FlowContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new ChannelFlowCollector(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final FlowSource dropChannelOperators() {
        return flow;
    }

    /**
     * The suspension marker from the upstream collect is returned unchanged so the caller can
     * suspend; any other return value from collect is discarded and replaced by
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object flowCollect(FlowSink collector, SuspendContinuation continuation) {
        Object result = flow.collect(collector, continuation);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
