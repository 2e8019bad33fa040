/*
 * Sets up the speech SDK once and builds speech-input objects that share one fixed parameter set.
 * init must run before either builder: it registers the app id through SpeechUtility and records
 * the directory that both builders use as the parent of the saved-audio path.
 * buildRecognizerDialog returns a dialog wired to the caller's listener, while
 * buildSpeechRecognizer returns a bare recognizer that the caller drives itself; neither starts
 * listening.
 */
package com.mirato.schedule.common.model.msc;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;

import timber.log.Timber;

public class SpeechRecognizerManager {

    public final static String TAG = SpeechRecognizerManager.class.getSimpleName();

    private static SpeechRecognizerManager instance;

    private final String APPID = "YOUR_APP_ID";

    /**
     * Null until init runs; a builder called earlier gets new File(null, "iat"), which is just the
     * relative path iat.
     */
    private String speechRecognizerAudioDir;

    private SpeechRecognizerManager() {
    }

    /**
     * Lazily creates the one instance; the second null check inside the lock keeps two threads
     * that both saw null from each building one.
     */
    public static SpeechRecognizerManager getInstance() {
        if (instance == null) {
            synchronized (SpeechRecognizerManager.class) {
                if (instance == null) {
                    instance = new SpeechRecognizerManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        SpeechUtility.createUtility(context, "appid=" + APPID);

        // Resolves to the app-specific external files subdirectory named msc.
        speechRecognizerAudioDir = context.getExternalFilesDir("msc").getAbsolutePath();
    }

    public RecognizerDialog buildRecognizerDialog(Context context, RecognizerDialogListener recognizerDialogListener) {
        RecognizerDialog recognizerDialog = new RecognizerDialog(context, new InitListener() {
            @Override
            public void onInit(int i) {
                Timber.v("SpeechRecognizer init() code = " + i);
                // The listener only logs the result code, treating 0 as success; on a non-zero
                // code the dialog is still configured and returned.
                if (i != 0) {
                    Timber.v("初始化失败，错误码：" + i);
                }

            }
        });

        recognizerDialog.setParameter("params", null);
        recognizerDialog.setParameter("engine_type", "cloud");
        // 设置返回结果的语言
        recognizerDialog.setParameter("language", "zh_cn");
        // 设置识别的语言
        recognizerDialog.setParameter("accent", "mandarin");
        // 设置返回结果为json
        recognizerDialog.setParameter("result_type", "json");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizerDialog.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizerDialog.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizerDialog.setParameter("asr_ptt", "0");
        // 添加对音频的保存
        recognizerDialog.setParameter("audio_format", "wav");
        // For example, if init recorded D as the directory, audio goes to D/iat, the same path
        // that buildSpeechRecognizer uses.
        recognizerDialog.setParameter("asr_audio_path", new File(speechRecognizerAudioDir, "iat").getAbsolutePath());

        // 为听写Dialog设置监听器
        recognizerDialog.setListener(recognizerDialogListener);

        return recognizerDialog;
    }

    public SpeechRecognizer buildSpeechRecognizer(Context context) {
        // 初始化单例
        SpeechRecognizer speechRecognizer = SpeechRecognizer.
                createRecognizer(context, new InitListener() {
                    @Override
                    public void onInit(int i) {
                        Timber.v("SpeechRecognizer init() code = " + i);
                        // As in the dialog builder, a failed init code is only logged and the
                        // recognizer is still returned.
                        if (i != 0) {
                            Timber.v("初始化失败，错误码：" + i);
                        }
                    }
                });

        // 设置语音输入参数
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", "cloud");
        // 设置返回结果的语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置识别的语言
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置返回结果为json
        speechRecognizer.setParameter("result_type", "json");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "0");
        // 添加对音频的保存
        speechRecognizer.setParameter("audio_format", "wav");
        // These parameters mirror buildRecognizerDialog one for one, so a change to either list
        // should be made in both to keep dialog and plain recognition alike.
        speechRecognizer.setParameter("asr_audio_path", new File(speechRecognizerAudioDir, "iat").getAbsolutePath());

        return speechRecognizer;
    }
}
