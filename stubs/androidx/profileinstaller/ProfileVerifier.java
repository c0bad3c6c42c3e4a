// Stands in for androidx.profileinstaller.ProfileVerifier (Google's Maven only): it reads ART's profile
// state, which a JVM host has not got, so the status is "unsupported API" (code 262144), as the library
// answers where it cannot read it.
package androidx.profileinstaller;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class ProfileVerifier {
    private ProfileVerifier() {
    }

    public static Future<CompilationStatus> getCompilationStatusAsync() {
        return CompletableFuture.completedFuture(new CompilationStatus(CompilationStatus.RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION));
    }

    public static final class CompilationStatus {
        public static final int RESULT_CODE_ERROR_UNSUPPORTED_API_VERSION = 1 << 18;
        private final int code;

        CompilationStatus(int code) {
            this.code = code;
        }

        public int getProfileInstallResultCode() {
            return code;
        }

        public boolean isCompiledWithProfile() {
            return false;
        }

        public boolean hasProfileEnqueuedForCompilation() {
            return false;
        }
    }
}
