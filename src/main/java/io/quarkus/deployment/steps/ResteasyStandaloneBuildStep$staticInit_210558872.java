/*
 * Creates a fresh RESTEasy deployment rooted at "/" during static initialization, after the bean
 * container exists; ApplicationTest shows unmatched paths answered by RESTEasy with a 404.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Starts the RESTEasy deployment under "/". */
public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        new ResteasyStandaloneRecorder().staticInit(new QuarkusResteasyDeployment(), "/");
    }
}
