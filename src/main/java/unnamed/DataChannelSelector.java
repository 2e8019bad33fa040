/*
 * Handles the outcome of trying to select a data channel. On success it logs the time elapsed
 * since startTime, then hands the result to ChannelSwitcher.submitTask with the stored channel,
 * context and callback. On failure it reports an error to the callback instead.
 */
package unnamed;

import android.content.Context;

public final class DataChannelSelector {
   public final TaskConverter callback;
   public final int channel;
   public final Context context;
   public final long startTime;
   public final ChannelSwitcher selector;

   public DataChannelSelector(ChannelSwitcher selector, long startTime, Context context, int channel, TaskConverter callback) {
      this.selector = selector;
      this.startTime = startTime;
      this.context = context;
      this.channel = channel;
      this.callback = callback;
   }

   public final void onSelectResult(Object result, boolean selected) {
      TaskConverter callback = this.callback;
      if(selected) {
         StringBuilder message = new StringBuilder();
         message.append("selectDataChannel:");
         long now = System.currentTimeMillis();
         // Elapsed milliseconds: a start of 1000 and a current time of 1250 log
         // selectDataChannel:250.
         message.append(now - this.startTime);
         SdkLog.log(message.toString());
         ChannelSwitcher selector = this.selector;
         Context context = this.context;
         int channel = this.channel;
         selector.submitTask(channel, context, result, callback);
      } else {
         // Error code 410003 with a fixed message; submitTask is not called on this path.
         callback.onError(410003, "无法切换至数据网络");
      }
   }
}
