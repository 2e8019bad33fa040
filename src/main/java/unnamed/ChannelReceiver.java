/*
 * Takes elements from a segmented channel for a waiting caller. `receive` claims the next receive
 * index from the channel's shared counter, finds the segment holding that cell and asks the
 * channel to take the cell's value. When a value is there it is stored in `result` and `TRUE` is
 * returned. When the cell is empty it builds a cancellable continuation, registers this receiver
 * as the cell's waiter and keeps claiming cells until one yields a value, one parks the waiter, or
 * the channel closes. `accept` forwards a parked cell to that continuation, so `continuation` must
 * be set before the receiver is offered as a waiter.
 */
package unnamed;

public final class ChannelReceiver implements ResultCallback3 {
   public final SegmentedChannel channel;
   /**
    * Holds `NO_RESULT` until `receive` stores either the taken element or `CLOSED`.
    */
   public Object result;
   /**
    * Set only while `receive` is registering this receiver as a waiter, and cleared again once it
    * resumes the continuation itself.
    */
   public CancellableTask continuation;

   public ChannelReceiver(SegmentedChannel channel) {
      this.channel = channel;
      this.result = ChannelSymbols.NO_RESULT;
   }

   @Override
   public final void accept(LinkedSegment cause, int segmentIndex) {
      CancellableTask cont = this.continuation;
      if (cont != null) {
         cont.accept(cause, segmentIndex);
      }

   }

   /**
    * Returns `TRUE` with the element in `result`, `FALSE` when the channel closed normally, or the
    * continuation's result, which may be the suspension marker.
    */
   public final Object receive(ContinuationFrame frame) {
      SegmentedChannel channel = this.channel;
      ChannelSegment segment = (ChannelSegment)SegmentedChannel.receiveSegmentUpdater.get(channel);

      while(true) {
         // Checked before each claim, so a closed channel ends the loop instead of consuming more
         // indices.
         if (channel.isClosed(SegmentedChannel.sendersAndStatusUpdater.get(channel), true)) {
            this.result = ChannelSymbols.CLOSED;
            Throwable closeCause = channel.closeCause();
            if (closeCause == null) {
               return Boolean.FALSE;
            }

            int recoveryMode = StackTraceRecovery.MODE;
            throw sneakyThrow(closeCause);
         }

         // The claimed global index splits into a segment id and an offset; with a segment size of
         // 32, index 70 gives segment 2, cell 6.
         long i = SegmentedChannel.receiversUpdater.getAndIncrement(channel);
         long id = i / ChannelSymbols.SEGMENT_SIZE;
         int indexInSegment = (int)(i % ChannelSymbols.SEGMENT_SIZE);
         if (segment.id != id) {
            // A null result means no segment for this id is available, so the claimed index is
            // dropped and a fresh one is claimed.
            ChannelSegment updatedSegment = channel.findReceiveSegment(id, segment);
            if (updatedSegment == null) {
               continue;
            }

            segment = updatedSegment;
         }

         Object result = channel.updateCellReceive(segment, indexInSegment, i, null);
         MarkerSymbol failed = ChannelSymbols.SUSPENDED;
         // No waiter was passed, so the channel is not expected to park anything here.
         if (result == failed) {
            throw new IllegalStateException("unreachable");
         }

         MarkerSymbol SUSPEND = ChannelSymbols.FAILED;
         if (result != SUSPEND) {
            if (result != ChannelSymbols.SUSPEND_NO_WAITER) {
               // The element was taken, so references to earlier segments are released before
               // returning it.
               segment.clearPrevious();
               this.result = result;
               return Boolean.TRUE;
            }

            // `SUSPEND_NO_WAITER` means the cell is empty, so the same cell is retried with this
            // receiver as the waiter.
            CancellableTask continuation = ContinuationFactory.cancellable(ContinuationUtils.intercepted(frame));

            try {
               // Assigned before the retry because the channel may call `accept`, which reads this
               // field.
               this.continuation = continuation;
               Object resultWithWaiter = channel.updateCellReceive(segment, indexInSegment, i, this);
               if (resultWithWaiter == failed) {
                  this.accept(segment, indexInSegment);
               } else if (resultWithWaiter == SUSPEND) {
                  // The cell failed; earlier segments are released only when senders have already
                  // passed this index.
                  if (i < channel.sendersCount()) {
                     segment.clearPrevious();
                  }

                  ChannelSegment retrySegment = (ChannelSegment)SegmentedChannel.receiveSegmentUpdater.get(channel);
                  while(true) {
                     if (channel.isClosed(SegmentedChannel.sendersAndStatusUpdater.get(channel), true)) {
                        CancellableTask pending = this.continuation;
                        NullChecks.checkNotNull(pending);
                        this.continuation = null;
                        this.result = ChannelSymbols.CLOSED;
                        Throwable cause = this.channel.closeCause();
                        if (cause == null) {
                           // Normal close resumes with `FALSE`; otherwise the close cause is
                           // delivered as a failure result.
                           pending.resumeWith(Boolean.FALSE);
                        } else {
                           pending.resumeWith(ResultFailure.create(cause));
                        }
                        break;
                     }

                     long i_ = SegmentedChannel.receiversUpdater.getAndIncrement(channel);
                     long id_ = i_ / ChannelSymbols.SEGMENT_SIZE;
                     int indexInSegment_ = (int)(i_ % ChannelSymbols.SEGMENT_SIZE);
                     if (retrySegment.id != id_) {
                        ChannelSegment updated = channel.findReceiveSegment(id_, retrySegment);
                        if (updated == null) {
                           continue;
                        }

                        retrySegment = updated;
                     }

                     Object result_ = channel.updateCellReceive(retrySegment, indexInSegment_, i_, this);
                     if (result_ == failed) {
                        this.accept(retrySegment, indexInSegment_);
                        break;
                     }

                     if (result_ == SUSPEND) {
                        if (i_ < channel.sendersCount()) {
                           retrySegment.clearPrevious();
                        }
                     } else {
                        // A waiter was passed, so this marker is not expected.
                        if (result_ == ChannelSymbols.SUSPEND_NO_WAITER) {
                           throw new IllegalStateException("unexpected");
                        }

                        retrySegment.clearPrevious();
                        this.result = result_;
                        this.continuation = null;
                        // A value arrived while retrying, so the continuation is resumed at once
                        // with `TRUE`.
                        continuation.completeResume(null, Boolean.TRUE);
                        break;
                     }
                  }
               } else {
                  segment.clearPrevious();
                  this.result = resultWithWaiter;
                  this.continuation = null;
                  continuation.completeResume(null, Boolean.TRUE);
               }
            } catch (Throwable e) {
               // Any failure while registering gives up the continuation's claim before the error
               // propagates.
               continuation.releaseClaim();
               throw e;
            }

            // Returns the suspension marker when the receiver is still parked, or the value it was
            // already resumed with.
            Object outcome = continuation.getResult();
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            return outcome;
         }

         // The first attempt failed; release older segments only if senders are ahead of this
         // index, then claim another cell.
         if (i < channel.sendersCount()) {
            segment.clearPrevious();
         }
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
