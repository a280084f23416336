/*
 * Lets a dialog fragment pass its request, result and intent to its host.
 */
package com.brinoren.sfs.tenant.module.vod.activity.renewal;

import android.content.Intent;

public interface VodPlayerDialogFragmentResultListener {
    void onVodPlayerDialogFragmentResult(int requestCode, int resultCode, Intent data);
}
