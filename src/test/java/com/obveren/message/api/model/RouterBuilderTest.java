/*
 * Checks that RouterBuilder copies path, platform and topic into the built Router unchanged, with
 * path kept as a plain string rather than a URI.
 */
package com.obveren.message.api.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RouterBuilderTest {

    @Test
    public void buildCarriesPathPlatformAndTopic() {
        Router router = new RouterBuilder().path("/api/notify").platform("platform-a").topic("order").build();

        assertEquals("/api/notify", router.getPath());
        assertEquals("platform-a", router.getPlatform());
        assertEquals("order", router.getTopic());
    }
}
