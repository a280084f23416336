package com.amazonaws.ivs.player;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Encapsulates the machinery of a MediaCodec decoder.
 * State tracking, dataflow, and callbacks occur on {@link #handler}'s thread.
 */
public abstract class Decoder extends MediaCodec.Callback {
    protected static final int MICROSECONDS_PER_SECOND = 1000000;
    protected static final int RETRY_DELAY_MS = 100;
    protected static final int BYTES_PER_SAMPLE = 2;

    protected enum InternalState {
        ERROR,          // drop all samples
        UNINITIALIZED,  // initial state
        INITIALIZING,   // internal, do not change
        CONFIGURED,     // internal, do not change
        FLUSHING,       // internal, do not change
        FLUSHED,        // keep initialized configured, move to RUNNING
        RUNNING,        // flow samples
        PAUSED,         // prepare to run, move to RUNNING
        RELEASED;       // final state, no further transitions

        /**
         * RELEASED is terminal. FLUSHING can only end in FLUSHED or ERROR. CONFIGURED can only
         * move on to FLUSHED or RELEASED.
         */
        static Map<InternalState, List<InternalState>> transitions() {
            Map<InternalState, List<InternalState>> map = new HashMap<>();
            map.put(ERROR,          List.of(UNINITIALIZED, RELEASED));
            map.put(UNINITIALIZED,  List.of(INITIALIZING,  RELEASED));
            map.put(INITIALIZING,   List.of(CONFIGURED,    RELEASED, ERROR));
            map.put(CONFIGURED,     List.of(FLUSHED,       RELEASED));
            map.put(FLUSHING,       List.of(FLUSHED,       ERROR));
            map.put(FLUSHED,        List.of(RUNNING,       ERROR, UNINITIALIZED, RELEASED));
            map.put(RUNNING,        List.of(PAUSED,        ERROR, FLUSHING,      UNINITIALIZED, RELEASED));
            map.put(PAUSED,         List.of(RUNNING,       ERROR, FLUSHING,      UNINITIALIZED, RELEASED));
            map.put(RELEASED,       Collections.emptyList());
            return map;
        }
    }

    protected abstract void configure();
    protected abstract String tag();

    static class DecoderException extends Exception {
        public final boolean isRecoverable;
        public final int errorCode;

        DecoderException(Exception cause, boolean isRecoverable, int errorCode) {
            super(cause);
            this.isRecoverable = isRecoverable;
            this.errorCode = errorCode;
        }
    }

    interface Listener {
        void onInputFormatChanged(MediaSample.TrackID trackId, Decoder decoder, MediaFormat format);
        void onOutputFormatChanged(MediaSample.TrackID trackId, Decoder decoder, MediaFormat format);
        void onFrameDecoded(MediaSample.TrackID trackId, Decoder decoder, long presentationTimeUs);
        void onFrameRendered(MediaSample.TrackID trackId, Decoder decoder, long renderTimeNs, boolean skipped, boolean dropped);
        void onError(MediaSample.TrackID trackId, Decoder decoder, DecoderException de);
        void onNeedMoreData(MediaSample.TrackID trackId, Decoder decoder);
    }

    protected final Listener listener;
    protected final MediaSample.TrackID trackId;
    protected Handler handler;
    protected MediaCodec decoder;
    protected MediaCrypto mediaCrypto;
    protected MediaFormat decoderFormat;
    protected boolean awaitingReconfigure = false;
    protected final ArrayDeque<Integer> bufferQueue;
    protected MediaSample nextSample = null;
    protected Pullable<MediaSample> upstream;
    protected String formatHash = "";
    protected long currentPlayhead;

    /**
     * Some buffers are kept by the decoder, but the decoder doesn't report to callbacks
     * when that's happening. We (optimistically) maintain the presentation times of the
     * samples we expect the decoder to give us back.
     */
    protected final ArrayDeque<Long> expectedTimestamps;

    /**
     * Starts UNINITIALIZED. Reads and transitions synchronize on this object.
     */
    protected final Fsm<InternalState> state = new Fsm<>(InternalState.transitions(), InternalState.UNINITIALIZED);
    protected final Map<InternalState, Runnable> stateCallbacks = new HashMap<>();

    /**
     * This constructor creates no handler thread and no listener. Anything that posts to the
     * handler needs the other constructor.
     */
    protected Decoder() {
        this.listener = null;
        this.trackId = null;
        this.bufferQueue = new ArrayDeque<>();
        this.expectedTimestamps = new ArrayDeque<>();
    }

    /**
     * Creates the Decoder and instantiates decoding callback {@link #handler}
     * @param listener allow the parent caller to react to decoder events
     * @param handlerName debug identifier
     * @param handlerThreadPriority {@link android.os.Process} priority constant
     */
    protected Decoder(Listener listener, MediaSample.TrackID trackId, String handlerName, int handlerThreadPriority) {
        this.listener = listener;
        this.trackId = trackId;

        HandlerThread handlerThread = new HandlerThread(handlerName, handlerThreadPriority);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.currentPlayhead = 0;
        this.bufferQueue = new ArrayDeque<>();
        this.expectedTimestamps = new ArrayDeque<>();
    }

    public MediaCodec getCodec() {
        return decoder;
    }

    protected InternalState getCurrentState() {
        synchronized (state) {
            return state.getCurrentState();
        }
    }

    /**
     * Blocks the current thread until the decoder is in the target state.
     * DO NOT CALL THIS FROM {@link #handler}'s thread!
     * @param desiredState desired state to await
     */
    protected void awaitState(InternalState desiredState) {
        // The latch is released by changeState when desiredState is entered. Only one waiter per
        // state is kept, because a second put replaces the first. An interrupt returns without the
        // state having been reached.
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (state) {
            if (state.getCurrentState() == desiredState) {
                return;
            }
            stateCallbacks.put(desiredState, latch::countDown);
        }

        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }
    }

    protected boolean changeState(InternalState nextState) {
        synchronized (state) {
            Log.d(tag(), String.format("changeState: %s -> %s", state.getCurrentState(), nextState));
            if (!state.changeState(nextState)) {
                Log.w(tag(), "Could not move to " + nextState);
                return false;
            }

            // if there's a CountDownLatch waiting on this state change,
            // run it and remove it.
            if (stateCallbacks.containsKey(nextState)) {
                // Removed before running, so each waiter fires at most once.
                Runnable callback = stateCallbacks.remove(nextState);
                if (callback != null) {
                    callback.run();
                }
            }

            return true;
        }
    }

    /**
     * Creates and configures the underlying MediaCodec for the given format,
     * falling back to a software codec if a hardware one can't be created.
     * @param fmt new decoder format
     */
    protected void initialize(MediaFormat fmt, boolean useSoftware) {
        if (!changeState(InternalState.INITIALIZING)) {
            return;
        }

        decoderFormat = fmt;
        formatHash = hashMediaFormat(fmt);

        DrmSession drmSession = DrmSession.get(fmt);
        mediaCrypto = (drmSession == null) ? null : drmSession.getMediaCrypto(fmt);
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
        decoder = createCodec(fmt, useSoftware);
        // Falls back to a software codec when no hardware codec could be created. For content that
        // requires a secure decoder, createCodec refuses the software codec by throwing; the
        // decoder then stays null and is reported below.
        if (!useSoftware && decoder == null) {
            try {
                decoder = createCodec(fmt, true);
            } catch (IllegalStateException ignored) {
            }
        }

        // if the decoder is NULL, jam the decoder because we can't create it
        if (decoder == null) {
            changeState(InternalState.ERROR);
            onError(new DecoderException(
                    new IllegalStateException("Decoder could not be created"),
                    false,
                    -2));
            return;
        }

        // MediaCodec needs the async callback set before configure(). Callbacks are delivered on
        // the handler thread.
        decoder.setCallback(this, handler);
        configure();
    }

    protected MediaCodec createCodec(MediaFormat fmt, boolean software) {
        String mime = fmt.getString(MediaFormat.KEY_MIME);
        // Secure content must go to a secure hardware component. Software codecs are refused for
        // it.
        boolean secure = mediaCrypto != null && mediaCrypto.requiresSecureDecoderComponent(mime);
        if (software && secure) {
            throw new IllegalStateException("Cannot use software decoder with secure content that requires hardware decoder");
        }
        return software ?
                MediaCodecFactory.createSoftwareCodec(mime) :
                MediaCodecFactory.createCodec(mime, secure);
    }

    public void play() {
        // Moving from FLUSHED to RUNNING is the point where the codec itself must be started. From
        // PAUSED, only the state changes and pending input is pushed.
        if (state.compareAndSet(InternalState.FLUSHED, InternalState.RUNNING)) {
            try {
                decoder.start();
            } catch (MediaCodec.CodecException mce) {
                onError(decoder, mce);
            } catch (IllegalStateException ise) {
                Log.e(tag(), "MediaCodec state out of sync with decoder: " + ise);
                IllegalStateException dummyIse = new IllegalStateException("MediaCodec state out of sync with decoder (start)", ise);
                // A state mismatch on start is reported as recoverable, which makes onError
                // rebuild the codec. The same mismatch on flush is reported as fatal.
                onError(new DecoderException(dummyIse, true, -1));
            }
        } else {
            if (changeState(InternalState.RUNNING)) {
                maybeSubmitBuffers();
            }
        }
    }

    public void pause() {
        changeState(InternalState.PAUSED);
    }

    public void stop() {
        Log.d(tag(), "stop()");
        // The codec is stopped only when the state table allows UNINITIALIZED, meaning from ERROR,
        // FLUSHED, RUNNING or PAUSED. From INITIALIZING or CONFIGURED, stop does nothing.
        if (changeState(InternalState.UNINITIALIZED)) {
            if (decoder != null) {
                decoder.stop();
            }
            clearBufferQueue();
        }
    }

    /**
     * Flushes the underlying media codec and drops pending input, leaving the decoder in
     * the FLUSHED state.
     */
    public void flush() {
        // FLUSHED cannot move to FLUSHING, so a second flush only drops queued input.
        if (getCurrentState() == InternalState.FLUSHED) {
            clearBufferQueue();
            return;
        }

        if (changeState(InternalState.FLUSHING)) {
            try {
                // Clearing the hash makes the first sample after a flush count as a format change.
                // That fires onInputFormatChanged again, and reconfigures only if the MIME
                // differs.
                formatHash = "";
                clearBufferQueue();
                decoder.flush();
                nextSample = null;
                changeState(InternalState.FLUSHED);
            } catch (MediaCodec.CodecException mce) {
                onError(decoder, mce);
            } catch (IllegalStateException ise) {
                Log.e(tag(), "MediaCodec state out of sync with decoder: " + ise);
                IllegalStateException dummyIse = new IllegalStateException("MediaCodec state out of sync with decoder (flush)", ise);
                onError(new DecoderException(dummyIse, false, -1));
            }
        }
    }

    /**
     * Stops the decoder, eliminating pending data and buffers.
     * The decoder will have to be re-initialized before it can handle samples again.
     */
    public void reset() {
        stop();
        clearBufferQueue();
        nextSample = null;
    }

    public void endOfStream() {
        // Posted so that a pending sample, including an end-of-stream one, is pushed from the
        // handler thread.
        handler.post(this::maybeSubmitBuffers);
    }

    public void seekTo(long seekPosition) {
        flush();
        // Set after the flush, so the playhead reflects the seek target only once the queued input
        // has been dropped.
        currentPlayhead = seekPosition;
    }

    protected void clearBufferQueue() {
        synchronized (bufferQueue) {
            bufferQueue.clear();
        }
        synchronized (expectedTimestamps) {
            expectedTimestamps.clear();
        }
    }

    protected boolean isExpected(long pts) {
        synchronized (expectedTimestamps) {
            return expectedTimestamps.contains(pts);
        }
    }

    protected void setExpected(long pts) {
        synchronized (expectedTimestamps) {
            expectedTimestamps.add(pts);
        }
    }

    protected void removeExpected(long pts) {
        synchronized (expectedTimestamps) {
            expectedTimestamps.remove(pts);
        }
    }

    /**
     * Copies a sample into the given codec input buffer and queues it for decoding.
     * @param nextSample upstream sample
     * @return false if the sample was not queued and should be retried
     */
    boolean enqueueInputSample(int availableBufferIdx, MediaSample nextSample) throws IllegalStateException {
        // End-of-stream samples are let through in any state so the codec still receives the end
        // marker.
        if (getCurrentState() != InternalState.RUNNING && !nextSample.isEndOfStream) {
            return false;
        }

        if (awaitingReconfigure) {
            Log.d(tag(), "Awaiting reconfigure, rejecting");
            return false;
        }

        ByteBuffer inputBuffer;
        try {
            inputBuffer = decoder.getInputBuffer(availableBufferIdx);
        } catch (MediaCodec.CodecException mce) {
            onError(decoder, mce);
            return false;
        }
        if (inputBuffer == null) {
            Log.e(tag(), "getInputBuffer == null");
            return false;
        }

        // The copy happens before the format check, so a sample rejected below has already been
        // read. The rewind lets the same buffer be copied again on the retry.
        inputBuffer.put(nextSample.buffer);
        ((Buffer) nextSample.buffer).rewind();
        int flags = nextSample.isSyncSample ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        if (nextSample.isEndOfStream) {
            Log.d(tag(), "marking EOS");
            flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        }
        // Any difference in the format's string form counts as a format change, including fields
        // that do not affect decoding.
        if (!hashMediaFormat(nextSample.format).equals(formatHash)) {
            String currentMime = decoderFormat.getString(MediaFormat.KEY_MIME);
            String nextMime = nextSample.format.getString(MediaFormat.KEY_MIME);
            decoderFormat = nextSample.format;
            formatHash = hashMediaFormat(decoderFormat);

            if (listener != null) {
                listener.onInputFormatChanged(trackId, this, nextSample.format);
            }

            // check whether the new format requires reconfiguring the decoder;
            // if so, drain it with an empty EOS buffer first.
            boolean shouldReconfigure = shouldReconfigureForFormat(currentMime, nextMime);
            if (shouldReconfigure) {
                awaitingReconfigure = true;
                Log.d(tag(), "Format change requires reconfiguration");
                try {
                    // Queues an empty end-of-stream buffer so the codec drains before it is
                    // rebuilt. Returning false keeps the sample as nextSample, so it is submitted
                    // again to the new codec once reconfiguration finishes.
                    decoder.queueInputBuffer(availableBufferIdx, 0, 0, nextSample.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } catch (MediaCodec.CodecException mce) {
                    onError(decoder, mce);
                }
                return false;
            }
        }

        long pts = nextSample.presentationTimeUs;
        decoder.queueInputBuffer(availableBufferIdx, 0, nextSample.size, pts, flags);
        // Records the timestamp the codec is expected to hand back for this input.
        setExpected(pts);
        return true;
    }

    protected boolean shouldReconfigureForFormat(String current, String next) {
        // By default only a MIME change forces a rebuild. Subclasses can widen this.
        return !next.equals(current);
    }

    protected void handleReconfiguration() {
        if (awaitingReconfigure) {
            // Posted so the stop, initialize and start sequence runs on the handler thread,
            // outside the codec callback that triggered it.
            handler.post(() -> {
                Log.d(tag(), "Reconfiguring decoder");
                awaitingReconfigure = false;
                stop();
                initialize(decoderFormat, false);
                play();
            });
        }
    }

    protected void maybeSubmitBuffers() {
        if (upstream == null) { return; }

        while (getCurrentState() == InternalState.RUNNING) {
            // A held-back sample always goes before anything new from upstream, so samples are
            // never reordered or lost between passes.
            MediaSample mediaSample = nextSample != null ? nextSample : upstream.take();
            nextSample = null;

            if (mediaSample == null) {
                if (listener != null) {
                    listener.onNeedMoreData(trackId, this);
                }
                // Upstream is empty. Retrying after 100 ms and breaking out avoids a busy loop on
                // the handler thread.
                handler.postDelayed(this::maybeSubmitBuffers, RETRY_DELAY_MS);
                break;
            }

            try {
                Integer bufferIdx;
                synchronized (bufferQueue) {
                    // No free input buffer yet. The sample is parked, and onInputBufferAvailable
                    // posts another pass when the codec frees one.
                    if (bufferQueue.isEmpty()) {
                        nextSample = mediaSample;
                        break;
                    }
                    bufferIdx = bufferQueue.remove();
                }

                // Rejected samples keep their buffer index at the front of the queue, so the next
                // pass retries with the same index.
                if (!enqueueInputSample(bufferIdx, mediaSample)) {
                    synchronized (bufferQueue) {
                        bufferQueue.addFirst(bufferIdx);
                    }
                    nextSample = mediaSample;
                    break;
                }
            } catch (IllegalStateException ise) {
                nextSample = mediaSample;
                onError(new DecoderException(ise, false, -1));
                break;
            }
        }
    }

    // *****************************************
    // [START] ASYNC MEDIA CODEC CALLBACK BLOCK
    // *****************************************

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        synchronized (bufferQueue) {
            bufferQueue.add(index);
        }
        handler.post(this::maybeSubmitBuffers);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException mce) {
        Log.e(tag(), "Got error: " + mce);
        onError(new DecoderException(mce, mce.isRecoverable(), mce.getErrorCode()));
    }

    void onError(DecoderException de) {
        if (!de.isRecoverable) {
            changeState(InternalState.ERROR);
        } else {
            // Recovery rebuilds the codec with the last format and tries hardware first. It only
            // takes effect if stop() reached UNINITIALIZED, because initialize needs UNINITIALIZED
            // to move to INITIALIZING.
            stop();
            initialize(decoderFormat, false);
        }

        if (listener != null) {
            listener.onError(trackId, this, de);
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        Log.d(tag(), "Output format changed: " + format);
        if (listener != null) {
            listener.onOutputFormatChanged(trackId, this, format);
        }
    }

    protected String hashMediaFormat(MediaFormat mf) {
        return mf.toString();
    }
}
