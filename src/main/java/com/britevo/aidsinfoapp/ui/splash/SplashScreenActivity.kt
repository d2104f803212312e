/*
 * Shows the splash layout. Once the activity is resumed and a short delay has passed, it starts
 * MainActivity with the drug id and alert flag copied from its own launch intent, then finishes
 * itself.
 */
package com.britevo.aidsinfoapp.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.databinding.ActivitySplashBinding
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialConst
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.utils.AlertReceiver.Companion.IS_FROM_ALERT
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {

    private var binding: ActivitySplashBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        logDebug(this, "onCreate", TAG)
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            binding = ActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding?.root)
        }

        // launchWhenResumed suspends this block while the activity is not resumed, so the 500 ms
        // wait and the hand-off run only in the foreground.
        lifecycleScope.launchWhenResumed {
            delay(LAUNCH_TIMEOUT)
            val mainActivity = Intent(this@SplashScreenActivity, MainActivity::class.java)
            val bundle = Bundle()
            // Missing extras default to drug id 0 and false, so a plain launch still passes both
            // keys on to MainActivity.
            bundle.putInt(ClinicalTrialConst.DRUG_ID_KEY.key, this@SplashScreenActivity.intent.getIntExtra(ClinicalTrialConst.DRUG_ID_KEY.key,0))
            bundle.putBoolean(IS_FROM_ALERT, this@SplashScreenActivity.intent.getBooleanExtra(IS_FROM_ALERT,false))
            mainActivity.putExtras(bundle)
            startActivity(mainActivity)
            // Finishing takes the splash off the back stack, so pressing Back in MainActivity does
            // not return here.
            finish()
        }
    }

    companion object {
        private const val LAUNCH_TIMEOUT = 500L
        private const val TAG = "SplashScreenActivity"

    }
}
