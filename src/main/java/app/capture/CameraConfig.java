package app.capture;

import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;

import camera.ConfigBuilder;

/**
 * A readable configuration backed by a {@link k_2}.
 */
public class CameraConfig implements v_2 {

    /**
     * The {@link k_2} backing this configuration.
     */
    public final k_2 config;

    /**
     * The config is stored as given; null is not rejected here.
     */
    public CameraConfig(k_2 config) {
        this.config = config;
    }

    /**
     * Returns the underlying {@link k_2}.
     */
    @Override
    public final k_2 u() {
        return config;
    }

    /**
     * Builder to generate a {@link CameraConfig}.
     */
    public static final class Builder implements ConfigBuilder<CameraConfig> {

        /**
         * The {@link s_2} holding the options set on this builder.
         */
        public final s_2 mutableConfig;

        /**
         * Creates a new Builder object.
         */
        public Builder() {
            mutableConfig = s_2.P();
        }

        /**
         * Generates a Builder from another configuration object.
         *
         * @param configuration A configuration to pull options from.
         * @return The new Builder.
         */
        public static CameraConfig.Builder fromOptions(
                k_2 configuration) {

            // Each call starts a fresh builder, so options pulled from configuration never reach
            // another builder.
            CameraConfig.Builder builder = new CameraConfig.Builder();

            configuration.g(new ResolverTask(builder, 0, configuration));

            return builder;
        }

        @Override
        public final r_2 getMutableConfig() {
            throw null;
        }

        /**
         * Build a {@link CameraConfig} from the current state of the builder.
         *
         * @return A {@link CameraConfig} populated with the current state of the Builder.
         */
        public final CameraConfig build() {
            // Builds from whatever options mutableConfig holds at the time of this call.
            return new CameraConfig(t_2.O(mutableConfig));
        }
    }
}
