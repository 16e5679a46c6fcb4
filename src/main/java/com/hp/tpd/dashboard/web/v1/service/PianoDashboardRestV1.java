package com.hp.tpd.dashboard.web.v1.service;

import com.hp.tpd.dashboard.logic.interfaces.DashboardLogic;
import com.hp.tpd.dashboard.util.ViewsUtils;
import com.hp.tpd.dashboard.web.v1.model.dashboard.CapacityDashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.DashboardV1;
import com.hp.tpd.dashboard.web.v1.model.dashboard.OrionDashboardV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.PerformancePanelDataV1;
import com.hp.tpd.dashboard.web.v1.model.overview.performance.SystemPerformanceDataV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopHostPerformanceDataWrapperV1;
import com.hp.tpd.dashboard.web.v1.wrappers.overview.performance.TopVolumePerformanceDataWrapperV1;
import com.hp.tpd.foundation.intercomm.ListCommunicator;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.v1.model.lists.ListV1;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.representations.ObjectViewRepresentation;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.wrappers.hypermedia.HypermediaLinkWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.array.TPDStorageArray;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * The PianoDashboardRestV1 class represents the rest service of version 1 for
 * the dashboard view providing subservices and further functionality. By setting
 * annotations, it defines the base path, by which this service can be accessed
 * and registers the service id by which the service can be identified in other
 * services.
 * 
 */
@Path("/dashboard")
@RegisterService("overviewviewservice")
public class PianoDashboardRestV1 extends ServerResource {

    /**
     * The default time out. Currently set to 1 minute.
     */
    private static final long DEFAULT_TIMEOUT_MINUTES = 1;

    /**
     * The user's preference for display decimal points
     */
    private int userPreferencesDecimals;

    /**
     * Creates the PianoDashboardRestV1 service.
     * 
     * @throws LogicModuleNotFoundException if the logic module cannot be found.
     */
    public PianoDashboardRestV1() throws LogicModuleNotFoundException {
    }

    /**
     * call the logic module to look for the capacity data, and return it as an object view.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param acceptLanguages languages supported (allowed) by the caller of the method.
     * @param cookie the session cookie.
     * @param uriInfo a Uri address through which this session is valid.
     * @return an object view representation for the capacity dashboard information
     * @throws BaseException if something goes wrong
     */
    @Deprecated
    @Path("/capacity")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("health")
    public Response getCapData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @HeaderParam("Accept-Language") String acceptLanguages,
            @HeaderParam("Cookie") String cookie, @Context UriInfo uriInfo) throws BaseException {

        // The capacity data is returned as built by the logic module, with no link or permission
        // filtering added here.
        CapacityDashboardV1 objects = getLogicModule(apiVersion).getCapacityData(uriInfo, sessionToken, cookie,
                acceptLanguages);
        ObjectViewRepresentation<CapacityDashboardV1> representation = new ObjectViewRepresentation<>(objects, uriInfo);
        return okResponse(representation);
    }

    /**
     * call the logic module to look for the dashboard data, and return it as an object view.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param acceptLanguages languages supported (allowed) by the caller of the method.
     * @param cookie the session cookie.
     * @param viewId The ID of the view being requested
     * @param uriInfo a Uri address through which this session is valid.
     * @return an object view representation for the dashboard information
     * @throws BaseException if something goes wrong
     */
    @Path("/main/{viewId}")
    @GET
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("health")
    public Response getDashboardData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @HeaderParam("Accept-Language") String acceptLanguages,
            @HeaderParam("Cookie") String cookie, @PathParam("viewId") String viewId,
            @Context UriInfo uriInfo) throws BaseException {
        
        
        DashboardV1 objects = getLogicModule(apiVersion).getDashboardData(uriInfo, sessionToken, cookie,
                acceptLanguages, viewId);
        
        // Only arrays in this collection get view links in the loops below; rows for any other
        // array keep no host or volume link. It is read against the request URI with the flag set,
        // while the Orion endpoint reads other system lists against the base URI.
        Collection<String> filteredSystems = SessionCommunicator.getAccessibleSystems(uriInfo.getRequestUri(),
                sessionToken, true);
      
        // The create domain dialog link is added before any panel data is examined.
        HypermediaUtil.addLinkRelation("security", "domainviewservice", "dialogdatacreatedomain",
                uriInfo, objects);
        
        // Host and volume panels are keyed maps, and every system entry of every panel is linked
        // in turn.
        if (objects != null && objects.getTopHostPerformanceData() != null) {
            Map<String, PerformancePanelDataV1> perfDataMap = objects.getTopHostPerformanceData();
            Set<String> keys = perfDataMap.keySet();
            for (String key : keys) {
                PerformancePanelDataV1 perfData = perfDataMap.get(key);
                for (SystemPerformanceDataV1 obj : perfData.getPerformanceData()) {
                    List<TopHostPerformanceDataWrapperV1> hostBandwidthList = obj.getHostBandwidth();
                    getHostLinks(hostBandwidthList, uriInfo, filteredSystems);
                }
            }
            

        }
        

        // Volume panels are linked separately from host panels, so either map may be absent while
        // the other is filled.
        if (objects != null && objects.getTopVolumePerformanceData() != null) {
            Map<String, PerformancePanelDataV1> perfDataMap = objects.getTopVolumePerformanceData();
            Set<String> keys = perfDataMap.keySet();
            for (String key : keys) {
                PerformancePanelDataV1 perfData = perfDataMap.get(key);
                for (SystemPerformanceDataV1 obj : perfData.getPerformanceData()) {
                    List<TopVolumePerformanceDataWrapperV1> volumeBandwidthList = obj.getVolumeBandwidth();
                    getVolumeLinks(volumeBandwidthList, uriInfo, filteredSystems);
                }
            }
            

        }
        ObjectViewRepresentation<DashboardV1> representation = new ObjectViewRepresentation<>(objects, uriInfo);
        return okResponse(representation);
    }
    
    /**
     * call the logic module to look for the orion dashboard data, and return it as an object view.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param acceptLanguages languages supported (allowed) by the caller of the method.
     * @param cookie the session cookie.
     * @param uriInfo a Uri address through which this session is valid.
     * @return an object view representation for the dashboard information
     * @throws BaseException if something goes wrong
     */
    @Path("/oriondashboard")
    @GET
    @Produces("application/json;charset=UTF-8")
    @Deprecated
    public Response getOrionDashboardPanelsData(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            @HeaderParam("Accept-Language") String acceptLanguages,
            @HeaderParam("Cookie") String cookie, @Context UriInfo uriInfo) throws BaseException {
        
        // The capacity unit comes from the user's volume capacity display preference and falls
        // back to GiB when none is set.
        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
                "dataformat-capacitydisplay-volumes", CapacityUnit.GiB);
                
        // The Orion data is fetched with the base URI and the preferred capacity unit, so the
        // figures arrive already in that unit.
        OrionDashboardV1 objects = getLogicModule(apiVersion).getOrionData(uriInfo.getBaseUri(), sessionToken, 
                capacityUnit, cookie, acceptLanguages);
        
        Collection<String> authorizedForFileShare = SessionCommunicator.getAuthorizedSystems(uriInfo.getBaseUri(),
                sessionToken, TPDOperation.FILE_SHARE_CREATE);
        
        /* To check for Server-ID */
        Collection<String> systemWWNs = SessionCommunicator.getAccessibleSystems(uriInfo.getBaseUri(), sessionToken);
        // The first accessible system is taken as the Orion server. With no accessible system,
        // orionServer stays null and is still passed on to getStorageArray.
        Iterator<String> itr = systemWWNs.iterator();
        String orionServer = null;
        if (itr.hasNext()) {
            orionServer = itr.next();
        }
        
        TPDStorageArray orionArray = SystemUtil.getStorageArray(orionServer);
        
        Collection<String> filteredSystems = SessionCommunicator.getAccessibleSystems(uriInfo.getRequestUri(),
                sessionToken, true);
        
        // Every link below, including the create dialogs, is added only when the Orion array was
        // found. Otherwise the panel data is returned without links.
        if (objects != null && objects.getTopHostPerformanceData() != null && orionArray != null) {
            for (SystemPerformanceDataV1 obj : objects.getTopHostPerformanceData().getPerformanceData()) {
                List<TopHostPerformanceDataWrapperV1> hostBandwidthList = obj.getHostBandwidth();
                getHostLinks(hostBandwidthList, uriInfo, filteredSystems);
            }
            
            // The file share dialog link needs at least one system that authorizes
            // FILE_SHARE_CREATE. A null or empty collection leaves it out.
            if (authorizedForFileShare != null && !authorizedForFileShare.isEmpty()) {
                HypermediaUtil.addLinkRelation("provisioning", "fileshareviewservice", "dialogdatacreatefileshare",
                        uriInfo, objects);
            }
            
            // Host and volume create links are each gated on their own operation check, so a user
            // may get one without the other.
            if (SessionCommunicator.isOperationAuthorized(uriInfo.getBaseUri(), sessionToken,
                    TPDOperation.HOST_CREATE)) {
                HypermediaUtil.addLinkRelation("provisioning", "hostviewservice", "dialogdatacreatehost",
                        uriInfo, objects);
            }
            
            if (SessionCommunicator.isOperationAuthorized(uriInfo.getBaseUri(), sessionToken,
                    TPDOperation.FP_VOLUME_CREATE)) {
                HypermediaUtil.addLinkRelation("provisioning", "volumeviewservice", "dialogdatacreatevolume",
                        uriInfo, objects);
            }

        }
        
        
        ObjectViewRepresentation<OrionDashboardV1> representation = new ObjectViewRepresentation<>(objects, uriInfo);
        return okResponse(representation);
    }
    
    private void getHostLinks(final List<TopHostPerformanceDataWrapperV1> hostBandwidthList,
            final UriInfo uriInfo, final Collection<String> filteredSystems)
            throws BaseException {
        for (TopHostPerformanceDataWrapperV1 hbData : hostBandwidthList) {
            if (filteredSystems.contains(hbData.getArrayUID())) {
            String hostLink = HypermediaUtil.getLinkRelation("provisioning", "hostviewservice", "host", "", uriInfo,
                    hbData.getArrayUID(), hbData.getHostUID());
            HypermediaLinkWrapperV1 hostViewLink = new HypermediaLinkWrapperV1("host", hostLink);
                try {
                    // On a malformed href the row keeps no link and the loop goes on with the next
                    // row, so one bad href never fails the whole response.
                    hbData.setHostViewLink(new URI(hostViewLink.getHref()).getRawPath());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } 
            }
        }
    }
    
    /**
     * Same rule as getHostLinks, applied to volume rows: only rows on an accessible array get a
     * link, and it is reduced to the raw path of the href.
     */
    private void getVolumeLinks(final List<TopVolumePerformanceDataWrapperV1> volumeBandwidthList,
            final UriInfo uriInfo, final Collection<String> filteredSystems)
            throws BaseException {
        for (TopVolumePerformanceDataWrapperV1 volumeData : volumeBandwidthList) {
            if (filteredSystems.contains(volumeData.getArrayUID())) {
            String volumeLink = HypermediaUtil.getLinkRelation("provisioning", "volumeviewservice", "volume", "", uriInfo,
                    volumeData.getArrayUID(), volumeData.getVolumeUID());
            HypermediaLinkWrapperV1 volumeViewLink = new HypermediaLinkWrapperV1("volume", volumeLink);
                try {
                    // A malformed href leaves this row without a link; later rows are still
                    // processed.
                    volumeData.setVolumeViewLink(new URI(volumeViewLink.getHref()).getRawPath());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } 
            }
               
        }
    }
    
    /**
     * call the logic module to create a new saved view.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param params contains the preference object wrapper representing the user's new stored view preference
     * @param uriInfo a Uri address through which this session is valid.
     * @return the response of the logic module
     * @throws BaseException if something goes wrong
     */
    @Path("/main/{viewId}")
    @POST
    @Consumes("application/json;charset=UTF-8")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("createdashboardview")
    public Response createView(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            JsonActionParameters<PreferenceWrapperV1> params, @Context UriInfo uriInfo) throws BaseException {

        // The preference value carries the view as a JSON string, which must parse before the name
        // can be checked.
        PreferenceWrapperV1 newPref = params.convert(PreferenceWrapperV1.class);
        ViewsUtils.CustomView newView;
        try {
            newView = ViewsUtils.getViewFromJson(newPref.getValue());
        } catch (IOException ioe) {
            // A parse failure becomes a 500 with the shared error code, not a client error.
            throw new BaseException(500, ioe)
                    .setExtendedErrorMessage("SharedUtil.0027");
        }

        // A view without a name is rejected with 400 before the logic module is called, so no
        // nameless view is ever stored.
        if (StringUtils.isEmpty(newView.getName())) {
            throw new BaseException("The name parameter is required.", 400)
                    .setExtendedErrorMessage("Dashboard.0006", "name");
        }

        return getLogicModule(apiVersion).createView(newView, uriInfo, sessionToken);
    }

    /**
     * call the logic module to delete a list of saved views.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param listUid the unique identifier for the list passed by the UI
     * @param uriInfo a Uri address through which this session is valid.
     * @return the response of the logic module, or no content if the list has no members
     * @throws BaseException if something goes wrong
     */
    @Path("/main/{viewId}")
    @DELETE
    @Consumes("application/json;charset=UTF-8")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("deletedashboardview")
    public Response deleteViews(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken, @PathParam("viewId") String viewId,
            @QueryParam("listUid") String listUid, @Context UriInfo uriInfo) throws BaseException {

        // listUid names a list held by the list service. A missing or empty value is a 400, and no
        // lookup is made.
        if (StringUtils.isEmpty(listUid)) {
            throw new BaseException("The listUid parameter is required.", 400)
                    .setExtendedErrorMessage("Provisioning.0006", "listUid");
        }

        ListV1 selectedItemsList = ListCommunicator.getList(uriInfo.getRequestUri(), listUid);
        List<String> uids = selectedItemsList.getMembers();
        // A list with no members returns 204 and never reaches the logic module, so an empty
        // selection deletes nothing.
        if (uids == null || uids.isEmpty()) {
            return noContentResponse();
        }

        return getLogicModule(apiVersion).deleteViews(uids, uriInfo, sessionToken);
    }

    /**
     * call the logic module to save the user's view configuration.
     * 
     * @param apiVersion The requested API version
     * @param sessionToken The Session token for this logged in user.
     * @param params contains the preference object wrapper
     * @param uriInfo a Uri address through which this session is valid.
     * @param viewId the unique identifier for the selected view passed by the UI
     * @return the response of the logic module
     * @throws BaseException if something goes wrong
     */
    @Path("/main/{viewId}")
    @PUT
    @Consumes("application/json;charset=UTF-8")
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("savedashboardcfg")
    public Response saveConfig(@HeaderParam("X-API-Version") String apiVersion,
            @HeaderParam("Authorization") String sessionToken,
            JsonActionParameters<PreferenceWrapperV1> params, @PathParam("viewId") String viewId,
            @Context UriInfo uriInfo) throws BaseException {

        // The preference wrapper is handed on unparsed; only createView reads its JSON value.
        PreferenceWrapperV1 newPref = params.convert(PreferenceWrapperV1.class);
        return getLogicModule(apiVersion).saveView(viewId, newPref, uriInfo, sessionToken);
    }

    /**
     * Get the logic module for dashboard operations.
     * 
     * @param apiVersion The requested API version
     * @return the logic module
     * @throws BaseException if the logic layer cannot be found
     */
    private DashboardLogic getLogicModule(final String apiVersion) throws BaseException {
        // The logic module is looked up on every call from the X-API-Version header, so each
        // request may be served by a different implementation.
        return ServerResource.getLogicModule(apiVersion, DashboardLogic.class);
    }
}
