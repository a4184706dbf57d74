package com.dorbedor.mobile.core.data.sponsor.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.di.Tooth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_PARSERS;

/**
 * Implementation of the {@link SponsorRemoteSource}.
 *
 * @see Sponsor
 * @see SponsorParser
 * @see BaseSponsorParser
 * @see SponsorService
 * @see BaseRemoteSource
 */
public class SponsorRemote extends BaseRemoteSource<SponsorService> implements SponsorRemoteSource {
    /**
     * Set by injection; both download methods use it, so it must be in place before either is
     * called.
     */
    @Inject SponsorParser sponsorParser;

    /**
     * Constructor.
     */
    public SponsorRemote() {
        super("sponsors", SponsorService.class);

        // Inject the members of this class.
        Tooth.inject(this, SCOPE_PARSERS);
    }

    @Override
    public Observable<List<Sponsor>> downloadAll() {
        // The response must list the sponsors under "docs". One sponsor that fails to parse fails
        // the whole emission, so no partial list is emitted.
        return build().call(service.downloadAll()).map(json -> {
            // Parse the api json response.
            JsonArray jsonArray = json.get("docs").getAsJsonArray();

            // Create the list of sponsors.
            List<Sponsor> sponsors = new ArrayList<>();

            // Parse each sponsor and add it to the sponsors list.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                // Parse the Sponsor JSON object.
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

                // Add each sponsor to the list.
                sponsors.add(sponsorParser.parse(jsonObject));
            }

            // Return the sponsors.
            return sponsors;
        });
    }

    /**
     * The single-sponsor response is parsed as the sponsor object itself, with no "docs" wrapper.
     */
    @Override
    public Observable<Sponsor> download(@NonNull String id) {
        // Fetch the Sponsor from the API.
        return build().call(service.download(id))
                .map(sponsorParser::parse); // Parse the Sponsor.
    }
}
