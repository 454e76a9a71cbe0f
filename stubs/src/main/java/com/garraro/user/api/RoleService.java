// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.role.AddRoleRequest;
import com.garraro.user.dto.role.EditRoleRequest;
import com.garraro.user.dto.role.RoleDto;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface RoleService {

    @RequestMapping(value = "/RoleService/all", method = RequestMethod.POST)
    ResponseParams<List<RoleDto>> all();

    @RequestMapping(value = "/RoleService/add", method = RequestMethod.POST)
    ResponseParams<Boolean> add(@RequestBody AddRoleRequest request);

    @RequestMapping(value = "/RoleService/edit", method = RequestMethod.POST)
    ResponseParams<Boolean> edit(@RequestBody EditRoleRequest request);

    @RequestMapping(value = "/RoleService/delete", method = RequestMethod.POST)
    ResponseParams<Boolean> delete(@RequestParam("roleCode") String roleCode, @RequestParam("operatorUid") String operatorUid);
}
