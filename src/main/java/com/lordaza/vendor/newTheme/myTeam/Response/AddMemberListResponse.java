/*
 * Declares no fields, so Gson fills only the status and message inherited from CommonResponse.
 */
package com.lordaza.vendor.newTheme.myTeam.Response;

import com.lordaza.vendor.responses.CommonResponse;

public class AddMemberListResponse extends CommonResponse {
}
