/*
 * Checks the requests that the RestCall service, built by RestClient against a local
 * MockWebServer, puts on the wire: form field names and order, how non-text arguments and nulls
 * are encoded, how multipart parts are named, how an error status surfaces and when a request is
 * sent. Each test builds a call, and send subscribes to it against one queued canned reply and
 * returns the body the server recorded. A fresh server is started before each test and shut down
 * after it, so queued replies and request counts never carry over between tests.
 */
package com.lordaza.vendor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import rx.Single;

/** What RestCall's KDoc says goes on the wire, checked against a loopback server. */
public class RestCallTest {
    private MockWebServer server;
    private RestCall restCall;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The service's base URL is the server's root, so every endpoint path resolves onto this
        // one server.
        restCall = RestClient.createService(RestCall.class, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String send(Single<?> call) throws InterruptedException {
        // The reply is enqueued before subscribing so the blocking call has an answer, and each
        // enqueued reply serves one request.
        server.enqueue(new MockResponse().setBody("{\"status\":\"200\",\"message\":\"done\"}"));
        call.toBlocking().value();
        // Waits at most one second; if no request arrived, takeRequest returns null and the test
        // fails on getBody.
        return server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part file(String name) {
        // Every part built here has the filename card.png and a png body; only its form name
        // varies.
        return MultipartBody.Part.createFormData(name, "card.png", RequestBody.create(MediaType.parse("image/png"), "png"));
    }

    @Test
    public void fieldNamesComeFromTheAnnotationsNotTheKotlinNames() throws Exception {
        // Fields appear in argument order, joined by &; in both calls the first field's name is
        // the same as its value.
        assertEquals("getNotificationListNew=getNotificationListNew&service_provider_users_id=101&fcm_token=t1",
                send(restCall.getNotificationList("getNotificationListNew", "101", "t1")));
        assertEquals("getCard=getCard&society_id=101", send(restCall.getCardsResponse("getCard", "101")));
    }

    @Test
    public void booleanAndIntArgumentsGoOutAsText() throws Exception {
        // A true boolean goes out as the text true and the int 20 as 20, both as ordinary form
        // values.
        assertTrue(send(restCall.doLogin("loginSp", "9876543210", "+91", "1", true)).endsWith("&is_firebase_sms=true"));
        assertTrue(send(restCall.getFeed("GetPendingTimeline", "android", "101", 20, "11")).contains("&limit_feed=20&"));
    }

    @Test
    public void aNullArgumentOmitsItsField() throws Exception {
        // With null as the middle argument its pair is dropped entirely, leaving no empty field
        // and no doubled ampersand.
        assertEquals("MID=m1&ORDER_ID=o1", send(restCall.getVerifyStatusUpiPatentCall("m1", null, "o1")));
    }

    @Test
    public void multipartPartsAreNamedByTheirAnnotationOrByThemselves() throws Exception {
        String three = send(restCall.uploadVisitingcard(text("uploadVisitingcard"), text("101"), file("visiting_card")));
        assertTrue(three.contains("name=\"service_provider_users_id\""));
        assertFalse(three.contains("name=\"parent_id\""));
        // The four-argument overload adds the parent_id part that the three-argument one leaves
        // out.
        String four = send(restCall.uploadVisitingcard(text("uploadVisitingcard"), text("101"), file("visiting_card"), text("11")));
        assertTrue(four.contains("name=\"parent_id\""));

        String picture = send(restCall.updateProfilePicture(text("updateProfilePicture"), text("101"), file("contact_person_profile")));
        assertTrue(picture.contains("form-data; name=\"contact_person_profile\"; filename=\"card.png\""));
    }

    @Test
    public void aNon2xxReplyArrivesAsAnError() {
        // The body alone would parse as a success, so only the 500 status makes the call fail.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"status\":\"200\"}"));
        try {
            restCall.getCardsResponse("getCard", "101").toBlocking().value();
            fail("expected an error");
        } catch (HttpException e) {
            // value() throws the HttpException unwrapped, and it keeps the reply's status code.
            assertEquals(500, e.code());
        }
    }

    @Test
    public void nothingIsSentBeforeSubscriptionAndEachSubscriptionSendsAgain() throws Exception {
        Single<?> call = restCall.getCardsResponse("getCard", "101");
        // Creating the Single sends nothing; each send subscribes again, so the second send makes
        // a second request against its own queued reply.
        assertEquals(0, server.getRequestCount());
        send(call);
        send(call);
        assertEquals(2, server.getRequestCount());
    }
}
