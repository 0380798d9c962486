package cn.obdatix.audioclip.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceConfigTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferenceConfig.init(context);
    }

    /** The free-use counter is stored and read back; unset values read as their defaults. */
    @Test
    public void dictionaryValueAndDefaults() {
        assertEquals(0, PreferenceConfig.getDictionaryValue());
        assertTrue(PreferenceConfig.getKeyValue("never_set", Boolean.class));
        PreferenceConfig.setDictionaryValue(3);
        assertEquals(3, PreferenceConfig.getDictionaryValue());
        PreferenceConfig.setKeyValueNull("dictionary_value", Integer.class);
        assertEquals(0, PreferenceConfig.getDictionaryValue());
    }
}
