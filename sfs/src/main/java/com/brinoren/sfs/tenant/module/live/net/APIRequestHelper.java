/*
 * Gives one static entry point per live-module API, each pairing a request bean with its response
 * type. Every method takes the shared HttpController, which builds its HTTP client on first use.
 * It asks the controller to GET the URI carried by the request bean and to decode the JSON body
 * into the named response class. The methods hold no state of their own, and failures reach the
 * caller as exceptions thrown by the controller.
 */
package com.brinoren.sfs.tenant.module.live.net;

import com.brinoren.sfs.tenant.module.live.bean.request.HdsLiveRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.HdsRsmRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.PingInRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.PingUidRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.ScheduleProgramRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketValidateRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketingRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsLiveResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsRsmResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingInResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketValidateResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketingResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;

public class APIRequestHelper {

    /**
     * All eight methods follow this same pattern and differ only in their bean types.
     */
    public static HdsLiveResponseBean fetchHdsLive(HdsLiveRequestBean param) throws Exception {
        // getInstance returns the one shared controller and creates it lazily; the HTTP client
        // behind it is shared by all these methods.
        HttpController controller = HttpController.getInstance();
        // The response class decides how the body is decoded. A status other than 200 or 400
        // throws HttpException, while a 400 body is decoded like a 200 one. A request URI with the
        // scheme https is sent to port 443, one with http to port 80.
        return controller.requestBean(HdsLiveResponseBean.class, param);
    }

    public static HdsRsmResponseBean fetchHdsRsm(HdsRsmRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(HdsRsmResponseBean.class, param);
    }

    public static PingInResponseBean fetchPingIn(PingInRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(PingInResponseBean.class, param);
    }

    public static PingUidResponseBean fetchPingUid(PingUidRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(PingUidResponseBean.class, param);
    }

    public static ScheduleProgramResponseBean fetchScheduleProgram(ScheduleProgramRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(ScheduleProgramResponseBean.class, param);
    }

    public static TicketValidateResponseBean fetchTicketValidate(TicketValidateRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(TicketValidateResponseBean.class, param);
    }

    public static TicketingResponseBean fetchTicketing(TicketingRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(TicketingResponseBean.class, param);
    }

    public static TimeNowResponseBean fetchTimeNow(TimeNowRequestBean param) throws Exception {
        HttpController controller = HttpController.getInstance();
        return controller.requestBean(TimeNowResponseBean.class, param);
    }
}
