/*
 * Dagger module that binds a fallback card and four NDS cards to the OutputCard type. It uses
 * abstract @Binds methods, which have no bodies: wherever OutputCard is requested, Dagger supplies
 * an instance of the parameter's type.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard
import dagger.Binds
import dagger.Module

@Module
internal abstract class OutputCardModule {
    @Binds abstract fun provideOutputCardMap(defaultOutputCard: FallbackOutputCard): OutputCard

    @Binds abstract fun provideQANDSOutputCard(outputCard: QACardNDSOutputCard): OutputCard

    @Binds
    abstract fun provideSkillCardNDSOutputCard(
        outputCard: SkillCardNDSOutputCard
    ): OutputCard

    @Binds
    abstract fun provideCatalogCardNDSOutputCard(
        outputCard: CatalogCardNDSOutputCard
    ): OutputCard

    @Binds abstract fun provideGAIQANDSOutputCard(outputCard: GAIQACardNDSOutputCard): OutputCard
}
