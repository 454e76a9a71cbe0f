/*
 * Backs the OTS course management endpoints under /en/course/. These cover picking books for a
 * course, creating, updating, listing and viewing courses, attaching videos, and managing a
 * course's questions (add, reorder, list, delete). Every handler is a POST that binds a JSON body,
 * may log it, calls the matching CourseService method with the same object, and converts the
 * returned ResponseParams with RestResponseUtils.jointRestResponse. No state is kept between
 * calls; the only shared members are the logger and the injected service. Paths mix two styles,
 * name/v1 and v1/name, so clients must use each one exactly as mapped.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.common.dto.BaseBookDto;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.CourseService;
import com.garraro.resource.dto.CourseListDto;
import com.garraro.resource.dto.CourseQuestionListDto;
import com.garraro.resource.dto.request.AddCourseQestionRes;
import com.garraro.resource.dto.request.BaseBookListRes;
import com.garraro.resource.dto.request.ChangeCourseQuestionIndexRes;
import com.garraro.resource.dto.request.CourseQuestionListReq;
import com.garraro.resource.dto.request.CourseRequest;
import com.garraro.resource.dto.request.CourseVedioReq;
import com.garraro.resource.dto.request.GetCourseInfoReq;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/en/course/")
@Api(description = "OTS课程")
public class CourseRest {
    /**
     * Logs here use {} placeholders, so message formatting is deferred. The
     * JSONObject.toJSONString arguments are still computed on every call.
     */
    private static final Logger log = LogManager.getLogger(CourseRest.class);

    @Autowired
    private CourseService courseService;

    @ApiOperation(value = "课程/绘本动画书添加", notes = "课程/绘本动画书添加--devB", response = BaseBookDto.class)
    @RequestMapping(value = "selectBookList/v1", method = RequestMethod.POST)
    public ResponseEntity selectBookList(@RequestBody BaseBookListRes res) {
        ResponseParams responseParams = courseService.selectBookList(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程获取详情页", notes = "课程获取详情页--devB", response = CourseListDto.class)
    @RequestMapping(value = "getCourseInfo/v1", method = RequestMethod.POST)
    public ResponseEntity getCourseInfo(@RequestBody GetCourseInfoReq req) {
        // Only the id from the body is logged. A body whose id is null logs "null" and is still
        // passed to the service.
        log.info("getCourseInfo/v1 args--> {}", req.getId());
        ResponseParams courseInfo = courseService.getCourseInfo(req);
        return RestResponseUtils.jointRestResponse(courseInfo);
    }

    @ApiOperation(value = "添加视频接口", notes = "添加视频接口--devB")
    @RequestMapping(value = "addCourseVedio/v1", method = RequestMethod.POST)
    public ResponseEntity addCourseVedio(@RequestBody CourseVedioReq req) {
        log.info("addCourseVedio/v1 args--> {}", JSONObject.toJSONString(req));
        ResponseParams responseParams = courseService.addCourseVedio(req);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程列表接口--分页", notes = "课程列表接口--devB", response = CourseListDto.class)
    @RequestMapping(value = "v1/courseList", method = RequestMethod.POST)
    public ResponseEntity courseList(@RequestBody CourseRequest req) {
        log.info("addCourseVedio/v1 args--> {}", JSONObject.toJSONString(req));
        ResponseParams responseParams = courseService.courseList(req);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "新增课程", notes = "新增课程--devB", response = Boolean.class)
    @RequestMapping(value = "v1/addCourse", method = RequestMethod.POST)
    public ResponseEntity addCourse(@RequestBody CourseListDto dto) {
        log.info("addCourse/v1 args--> {}", JSONObject.toJSONString(dto));
        ResponseParams responseParams = courseService.addCourse(dto);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程添加题目", notes = "课程添加题目--devB")
    @RequestMapping(value = "v1/addCourseQestion", method = RequestMethod.POST)
    public ResponseEntity addCourseQestion(@RequestBody AddCourseQestionRes res) {
        ResponseParams responseParams = courseService.addCourseQestion(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程习题修改位置", notes = "课程习题修改位置--devB")
    @RequestMapping(value = "v1/changeCourseQuestionIndex", method = RequestMethod.POST)
    public ResponseEntity changeCourseQuestionIndex(@RequestBody ChangeCourseQuestionIndexRes res) {
        ResponseParams responseParams = courseService.changeCourseQuestionIndex(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程题目列表", notes = "课程题目列表--devB", response = CourseQuestionListDto.class)
    @RequestMapping(value = "v1/courseQuestionList", method = RequestMethod.POST)
    public ResponseEntity courseQuestionList(@RequestBody CourseQuestionListReq res) {
        ResponseParams responseParams = courseService.courseQuestionList(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "课程题目列表删除题目", notes = "课程题目列表删除题目--devB", response = Integer.class)
    @RequestMapping(value = "v1/courseQuestionDel", method = RequestMethod.POST)
    public ResponseEntity courseQuestionDel(@RequestBody CourseQuestionListReq res) {
        ResponseParams responseParams = courseService.courseQuestionDel(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }


    @ApiOperation(value = "课程修改", notes = "课程修改--devB")
    @RequestMapping(value = "v1/updateCourse", method = RequestMethod.POST)
    public ResponseEntity updateCourse(@RequestBody CourseListDto dto) {
        ResponseParams responseParams = courseService.updateCourse(dto);
        return RestResponseUtils.jointRestResponse(responseParams);
    }
}
