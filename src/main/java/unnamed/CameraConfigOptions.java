/*
 * Static helpers that read CameraX session-processor and use-case options from a CameraConfig;
 * three of the four supply a fallback when the option is absent.
 */
package unnamed;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public abstract class CameraConfigOptions {
    public static SessionProcessor getSessionProcessor(CameraConfig config) {
        // Uses the one-argument retrieveOption, so unlike the OrDefault variant below, no fallback
        // value is given.
        return config.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR);
    }

    public static SessionProcessor getSessionProcessorOrDefault(CameraConfig config,
                                                                SessionProcessor processor) {
        return config.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR, processor);
    }

    public static int getUseCaseCombinationRequiredRule(CameraConfig config) {
        // The rule defaults to 0 when the option is not set.
        return config.retrieveOption(CameraConfig.OPTION_USE_CASE_COMBINATION_REQUIRED_RULE, Integer.valueOf(0))
                .intValue();
    }

    public static UseCaseConfigFactory getUseCaseConfigFactory(CameraConfig config) {
        // Falls back to UseCaseConfigFactory.EMPTY_INSTANCE when no factory is configured.
        return config.retrieveOption(CameraConfig.OPTION_USECASE_CONFIG_FACTORY, UseCaseConfigFactory.EMPTY_INSTANCE);
    }
}
