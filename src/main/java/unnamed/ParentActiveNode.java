/*
 * A job that attaches to the given parent and then decides once whether its parent chain is
 * active. It reads its own state through stateUpdater. If that state is a DelegateState, it climbs
 * from job to job until one reports isParentActive, which gives true, or until a job's state is
 * not a DelegateState, which gives false. handlesChildCancellation always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentActiveNode extends JobImpl {
	public final boolean parentActive;

	public ParentActiveNode(Job job) {
		super(true);
		initParentJob(job);
		boolean active = true;
		AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = stateUpdater;
		Object state = atomicReferenceFieldUpdater.get(this);
		// Any state that is not a DelegateState becomes null, so the cast below cannot fail.
		if (!(state instanceof DelegateState)) {
			state = null;
		}
		DelegateState node = (DelegateState) state;
		if (node != null) {
			JobImpl parent = node.getJob();
			// Walk up the chain of parents until one reports isParentActive
			while (true) {
				if (parent.isParentActive()) {
					break;
				}
				Object parentState = atomicReferenceFieldUpdater.get(parent);
				if (!(parentState instanceof DelegateState)) {
					parentState = null;
				}
				DelegateState parentNode = (DelegateState) parentState;
				if (parentNode == null) {
					active = false;
					break;
				}
				parent = parentNode.getJob();
			}
		} else {
			active = false;
		}
		this.parentActive = active;
	}

	@Override
	public final boolean isParentActive() {
		return this.parentActive;
	}

	@Override
	public final boolean handlesChildCancellation() {
		return true;
	}
}
