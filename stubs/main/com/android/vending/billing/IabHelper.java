// Stand-in for the store's in-app billing helper (no store here): it starts no purchase, so no
// activity result is ever its own and the player stays unpaid.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

public class IabHelper {
    public IabHelper(Context context) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
