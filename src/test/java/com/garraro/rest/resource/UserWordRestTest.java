/*
 * Posts a word with a foreign uid to each word-book endpoint and checks that UserWordService
 * receives exactly the word and the header uid.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserWordRestTest extends RestTestSupport {

	@Test
	public void wordBookCallsCarryTheHeaderUid() {
		String token = appToken(uid());
		for (String m : ("userTouchNotify wordCategories wordList searchWordList userWordDetail collectUserWord knowUserWord"
				+ " getUserWordFollow saveUserWordFollow judgeCollect").split(" ")) {
			// The exact map shows that the body uid "other" is replaced, not kept alongside.
			assertEquals(m, map("word", "apple", "uid", uid()), sentTo("UserWordService." + m, () -> post("/en/userWord/" + m + "/v1", token, head(uid()), map("word", "apple", "uid", "other"))));
		}
	}
}
