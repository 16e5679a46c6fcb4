package com.hp.tpd.dashboard.web.v1.service;

import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.Path;

/**
 * This class provides RESTful services for the common tasks panels.
 */
@Path("/viewservice/commontasks")
@RegisterService("commontasksviewservice")
public class CommonTasksRestV1 extends ServerResource {

}
