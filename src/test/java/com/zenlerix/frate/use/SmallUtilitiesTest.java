/*
 * Robolectric tests for small helpers: query-string parsing for utm values, the listeners that
 * answer JavaScript dialogs, a map that gives one reference per key, and a default sequence that
 * must come back fresh on every call.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallUtilitiesTest {

    @Test
    public void parsesQueryAfterQuestionMarkLowerCasedAndSkipsPairsWithTwoEquals() {
        // Only the part after the question mark is parsed. The pair a=b=c holds two equals signs
        // and is dropped, so the map holds 2 entries. The mixed-case key UTM_Source is still
        // found, and its values come back lower-cased: Ads gives ads, Winter gives winter.
        Map<String, String> params = UtmParamParser.parseQueryParams("https://x.io/p?UTM_Source=Ads&a=b=c&utm_campaign=Winter");
        assertEquals("ads", UtmParamParser.getUtmSource(params));
        assertEquals("winter", UtmParamParser.getUtmCampaign(params));
        assertEquals(2, params.size());
    }

    @Test
    public void parsesWholeStringWithoutQuestionMark() {
        // Without a question mark the whole string is read as the query. A missing utm_campaign
        // gives null.
        Map<String, String> params = UtmParamParser.parseQueryParams("utm_source=mail");
        assertEquals("mail", UtmParamParser.getUtmSource(params));
        assertNull(UtmParamParser.getUtmCampaign(params));
    }

    @Test
    public void javaScriptDialogListenersConfirmAndCancel() {
        boolean[] confirmed = new boolean[1];
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        new JsConfirmListener(result).onClick(null, android.content.DialogInterface.BUTTON_NEGATIVE);
        assertTrue(confirmed[0]);

        JsPromptResult prompt = new JsPromptResult(r -> { });
        // Cancelling through the listener must cancel the prompt result, which is checked through
        // Robolectric's shadow.
        new JsPromptCancelListener(prompt).onCancel(null);
        assertTrue(org.robolectric.Shadows.shadowOf(prompt).wasCancelled());
    }

    @Test
    public void referenceMapGivesOneReferencePerKey() {
        ReferenceMap<String> map = new ReferenceMap<>();
        // The same key always gives the same object, and null works as a key of its own.
        assertSame(map.getReference("a"), map.getReference("a"));
        assertNotSame(map.getReference("a"), map.getReference("b"));
        assertSame(map.getReference(null), map.getReference(null));
    }

    @Test
    public void defaultValuesGiveAFreshSequence() {
        int[] first = DefaultValues.getDefaultSequence();
        // The first array is changed, yet a later call must still give 1, 2, 3. Each call
        // therefore has to return a new array, not a shared one.
        first[0] = 9;
        assertArrayEquals(new int[] {1, 2, 3}, DefaultValues.getDefaultSequence());
    }
}
