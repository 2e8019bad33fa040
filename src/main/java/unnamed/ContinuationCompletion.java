/*
 * Extends `Resumable` with token-based steps for trying, completing and finishing a resume.
 */
package unnamed;

public interface ContinuationCompletion extends Resumable {
   @Override
   TaskContext getContext();

   void completeResume(CancelHandler token, Object result);

   void finishResume(Object token);

   MarkerSymbol tryResume(CancelHandler token, Object result);
}
