/*
 * Posts id 6 to each OTS course endpoint and checks that the CourseService method named after the
 * path receives that id unchanged.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CourseRestTest extends RestTestSupport {

	@Test
	public void otsCourseCallsReachTheCourseService() {
		String token = otsToken();
		String[] calls = {"selectBookList/v1", "getCourseInfo/v1", "addCourseVedio/v1", "v1/courseList", "v1/addCourse", "v1/addCourseQestion",
				"v1/changeCourseQuestionIndex", "v1/courseQuestionList", "v1/courseQuestionDel", "v1/updateCourse"};
		for (String c : calls) {
			// The version and slashes are stripped, so both "getCourseInfo/v1" and "v1/courseList"
			// become the method names getCourseInfo and courseList.
			String method = c.replace("v1", "").replace("/", "");
			assertEquals(c, 6, sentTo("CourseService." + method, () -> post("/en/course/" + c, token, null, map("id", 6))).get("id"));
		}
	}
}
