/*
 * Runs a suspending block as a job that starts lazily: the block's continuation is built at
 * construction and is first resumed only when runBody is called.
 */
package unnamed;

public final class SuspendingRunner extends StandaloneJob {

    public final Resumable continuation;

    public SuspendingRunner(TaskContext context, SuspendBlock suspendingBlock) {
        super(context, false);

        // 先创建续体，在 runBody 中才启动
        this.continuation = IntrinsicsUtil.create(this, this, suspendingBlock);
    }

    @Override
    public final void runBody() {
        Resumable cont = this.continuation;

        // 失败时先以异常恢复，再抛出
        try {
            // Resumes through the interceptor with Empty.VALUE as the start value.
            ResumeHelper.resumeCancellable(IntrinsicsUtil.intercept(cont), Empty.VALUE);
        } catch (Throwable t) {
            resumeWith(Outcome.failure(t));
            throw t;
        }
    }
}
