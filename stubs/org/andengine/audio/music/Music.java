/* Stand-in for AndEngine's Music: no audio device, so play, pause, looping and volume are kept as state. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
