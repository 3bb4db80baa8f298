package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.junit.ParameterHandler;
import com.dorsadex.jnw.test.junit.TestScope;

import java.util.ArrayList;
import java.util.List;

/**
 * The example's handler: resolves a parameter of its own type to itself and records the scope of
 * each resolution and each after-callback, so that a test sees what the extension did.
 */
public class RecordingParameterHandler implements ParameterHandler {

    private final List<String> calls = new ArrayList<>();

    /**
     * @return The recorded resolutions and callbacks, in order.
     */
    public List<String> getCalls() {
        return calls;
    }

    @Override
    public Class<?> getType() {
        return RecordingParameterHandler.class;
    }

    @Override
    public Object resolve(final TestScope scope) {
        calls.add("resolve " + scope);
        return this;
    }

    @Override
    public void afterTest() {
        calls.add("afterTest");
    }

    @Override
    public void afterEach() {
        calls.add("afterEach");
    }

    @Override
    public void afterAll() {
        calls.add("afterAll");
    }

}
