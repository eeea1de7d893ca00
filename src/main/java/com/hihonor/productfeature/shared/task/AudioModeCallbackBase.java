/*
 * Abstract base that lets package classes extend IAudioModeCallback without restating it.
 */
package com.hihonor.productfeature.shared.task;

import com.hihonor.android.media.IAudioModeCallback;

abstract class AudioModeCallbackBase extends IAudioModeCallback {}
